package com.google.android.gms.common;

/**
 * Stand-in for Google Play services' exception for a device without Play services, which this
 * machine lacks.
 */
public class GooglePlayServicesNotAvailableException extends Exception {
}
