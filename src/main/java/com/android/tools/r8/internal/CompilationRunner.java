/*
 * Declares a single compilation step that may fail with CompilationFailedException.
 */
package com.android.tools.r8.internal;

import com.android.tools.r8.CompilationFailedException;

public interface CompilationRunner {

  void run() throws CompilationFailedException;
}
