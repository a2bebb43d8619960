/*
 * Receives the outcome of a POST: the sent content plus any throwable.
 */
package net.elravan.http;

public interface HttpPostCallback
{
    void onComplete(String url, byte[] content, Throwable t);
}
