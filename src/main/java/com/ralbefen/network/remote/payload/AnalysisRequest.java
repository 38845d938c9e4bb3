package com.ralbefen.network.remote.payload;

/**
 * Body of vew.put_analysis.
 */
public class AnalysisRequest
{
}
