/*
 * Carries a received HTTP reply: the numeric status, the raw status line, headers and body. Every
 * value comes from the constructor, and no method changes it.
 */
package net.elravan.http;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpResponse
{
    private int statusCode = 0;
    private String statusLine = null;
    private Map<String, String> headers = new LinkedHashMap<String, String>();
    private byte[] body = null;

    public HttpResponse(int status, String statusLine, Map headers, byte[] body)
    {
        this.statusCode = status;
        this.statusLine = statusLine;
        this.headers = headers;
        this.body = body;
    }

    public int getStatusCode()
    {
        return this.statusCode;
    }

    public String getStatusLine()
    {
        return this.statusLine;
    }

    public Map getHeaders()
    {
        return this.headers;
    }

    public String getHeader(String name)
    {
        // Looks the name up in the map passed to the constructor. With an ordinary hash map the
        // match is exact, case included, and an absent name gives null.
        return this.headers.get(name);
    }

    public byte[] getBody()
    {
        return this.body;
    }
}
