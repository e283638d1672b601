package com.ixratro.utilities.xmlparsers;

/**
 * Hands out the parser that runs a web-service request.
 */
public class ParserManager {

	/**
	 * There is one kind only. getParser doesn't look at the type.
	 */
	public enum ParserType {
		ANDROID_SAX
	}

	// Each call gets its own parser, since a parser keeps the stream of the request it runs and
	// several syncs run at once.
	public static XMLParser getParser(ParserType type) {
		return new XMLParser();
	}
}
