package com.calsato.vew.glide;

/**
 * Empty package-private class with no fields or methods.
 */
class GlideNoOpHolder {
}
