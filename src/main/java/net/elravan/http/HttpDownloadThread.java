/*
 * Downloads one URL on its own thread, through the client's proxy, and passes the result to a
 * callback. On success the callback gets the bytes and a null throwable. On failure it gets null
 * bytes and the exception.
 */
package net.elravan.http;

import net.minecraft.client.Minecraft;

public class HttpDownloadThread extends Thread
{
    private String url = null;
    private HttpCallback callback = null;

    public HttpDownloadThread(String urlString, HttpCallback listener)
    {
        this.url = urlString;
        this.callback = listener;
    }

    @Override
    public void run()
    {
        try
        {
            byte[] bytes = HttpFetcher.fetch(this.url, Minecraft.getInstance().getProxy());
            this.callback.onComplete(this.url, bytes, null);
        }
        catch (Exception exception)
        {
            // An exception thrown by the callback during the success call is also caught here, so
            // the callback can be called a second time.
            this.callback.onComplete(this.url, null, exception);
        }
    }

    public String getUrl()
    {
        return this.url;
    }

    public HttpCallback getCallback()
    {
        return this.callback;
    }
}
