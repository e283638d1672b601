/*
 * Empty base class; its implicit no-arg constructor lets serializable subclasses deserialize.
 */
package com.ixratro.objects;

public class BaseBusinessEntity
{
}
