/*
 * Receives the outcome of fetching a URL: bytes on success, or a throwable on failure.
 */
package net.elravan.http;

public interface HttpCallback
{
    void onComplete(String url, byte[] bytes, Throwable t);
}
