package com.google.android.gms.common;

/**
 * Stand-in for Google Play services' exception for Play services that the user can repair, which
 * this machine lacks.
 */
public class GooglePlayServicesRepairableException extends Exception {
}
