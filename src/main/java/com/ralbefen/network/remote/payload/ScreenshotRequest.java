package com.ralbefen.network.remote.payload;

/**
 * Body of vew.delete_sample.
 */
public class ScreenshotRequest
{
}
