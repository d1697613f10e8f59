/*
 * Declares an empty class that has no fields or methods.
 */
package com.evredex.msgboard.common;

public class JsonHelper {
}
