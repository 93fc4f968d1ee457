/*
 * Declares no endpoints, so a Retrofit proxy built from it offers no calls.
 */
package com.bravavo.timenode.www.data.source.http.service;

public interface UploadApiService {
}
