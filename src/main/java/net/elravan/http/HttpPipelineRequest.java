/*
 * Pairs a request with the listener that receives its outcome. The sender thread takes these from
 * the connection's queue and returns them once the request is written. A closed flag is kept
 * alongside and changed only through setClosed.
 */
package net.elravan.http;

public class HttpPipelineRequest
{
    private HttpRequest request = null;
    private HttpListener listener = null;
    private boolean closed = false;

    public HttpPipelineRequest(HttpRequest httpRequest, HttpListener httpListener)
    {
        this.request = httpRequest;
        this.listener = httpListener;
    }

    public HttpRequest getRequest()
    {
        return this.request;
    }

    public HttpListener getListener()
    {
        return this.listener;
    }

    public boolean isClosed()
    {
        return this.closed;
    }

    public void setClosed(boolean closed)
    {
        this.closed = closed;
    }
}
