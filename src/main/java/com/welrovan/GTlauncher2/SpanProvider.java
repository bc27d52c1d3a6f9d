package com.welrovan.GTlauncher2;

/**
 * A view that the home screen places on its grid: getSpan() gives the columns and rows it covers.
 */
public interface SpanProvider {
    int[] getSpan();
}
