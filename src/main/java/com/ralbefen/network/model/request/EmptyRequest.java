/*
 * Has no fields, so Gson writes an instance as an empty JSON object, {}.
 */
package com.ralbefen.network.model.request;

class EmptyRequest {
}
