/*
 * Subclasses FileProvider without changes, inheriting all of its behaviour.
 */
package com.l4b.app.util;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {

}
