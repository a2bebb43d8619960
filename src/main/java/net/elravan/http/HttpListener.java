/*
 * Receives either the response or the exception for a pipelined request.
 */
package net.elravan.http;

public interface HttpListener
{
    void onResponse(HttpRequest request, HttpResponse response);

    void onException(HttpRequest request, Exception e);
}
