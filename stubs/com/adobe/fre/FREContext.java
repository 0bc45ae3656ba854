package com.adobe.fre;

/** Stand-in for the Adobe AIR runtime's extension context, which AIR hands to FreInstance. */
public class FREContext {
}
