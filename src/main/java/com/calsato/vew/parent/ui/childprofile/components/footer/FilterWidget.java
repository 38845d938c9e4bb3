package com.calsato.vew.parent.ui.childprofile.components.footer;

/**
 * Which footer panel is open; NONE means every panel is closed.
 */
enum FilterWidget {
	NONE,
	CALENDAR,
	DEVICES,
	CATEGORIES
}
