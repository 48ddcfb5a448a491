/*
 * Declares an empty class with no fields or methods.
 */
package com.cyberix.mconnect.service;

public class NukeSSLCerts {

}
