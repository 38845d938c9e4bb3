/*
 * Captures the String to AutomatedSettings map type at runtime so Gson builds typed map values.
 */
package com.calsato.vew.persistence.room.converters;

import com.calsato.vew.persistence.room.entities.PolicySettings;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class UserMapTypeToken extends TypeToken<Map<String, PolicySettings.AutomatedSettings>> {
}
