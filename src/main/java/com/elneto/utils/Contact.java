/*
 * Empty class with no fields or methods.
 */
package com.elneto.utils;

public class Contact {
}
