/*
 * Sends one POST on its own thread through HttpClient.post, then reports to a listener. The
 * listener gets back the content that was sent, not a reply. The throwable is null on success and
 * holds the exception on failure. An exception thrown by the listener's success call is caught,
 * and the listener is called a second time with it.
 */
package net.elravan.http;

import java.util.Map;

public class HttpPostThread extends Thread
{
    private final String url;
    private final Map headers;
    private final byte[] content;
    private final HttpPostCallback listener;

    public HttpPostThread(String urlString, Map headers, byte[] content, HttpPostCallback listener)
    {
        this.url = urlString;
        this.headers = headers;
        this.content = content;
        this.listener = listener;
    }

    @Override
    public void run()
    {
        try
        {
            HttpClient.post(this.url, this.headers, this.content);
            this.listener.onComplete(this.url, this.content, null);
        }
        catch (Exception exception)
        {
            this.listener.onComplete(this.url, this.content, exception);
        }
    }

    public String getUrl()
    {
        return this.url;
    }

    public byte[] getContent()
    {
        return this.content;
    }

    public HttpPostCallback getListener()
    {
        return this.listener;
    }
}
