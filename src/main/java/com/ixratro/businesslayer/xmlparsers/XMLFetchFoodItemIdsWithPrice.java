/*
 * Declares a BaseParser subclass that adds no fields or handlers of its own.
 */
package com.ixratro.businesslayer.xmlparsers;

public class XMLFetchFoodItemIdsWithPrice extends BaseParser {
}
