/*
 * Declares an empty package-private class with no members.
 */
package com.calsato.vew.parent.ui.childprofile;

class ChildProfileHelper {
}
