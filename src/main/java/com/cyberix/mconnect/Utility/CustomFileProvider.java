/*
 * Subclasses the AndroidX FileProvider without changes, inheriting all of its content-URI
 * behaviour.
 */
package com.cyberix.mconnect.Utility;

import androidx.core.content.FileProvider;

public class CustomFileProvider extends FileProvider {
}
