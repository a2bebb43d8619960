/*
 * Opens the connection's socket, then writes queued requests to it one after another without
 * waiting for replies. run connects once and then loops. Each pass takes the next request from the
 * connection, writes its request line and headers as ASCII to the connection's output stream, and
 * reports it as sent. An interrupt ends the thread quietly. Any other failure is passed to the
 * connection.
 */
package net.elravan.http;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.Map;

public class HttpPipelineSender extends Thread
{
    private HttpPipelineConnection connection = null;
    private static final String CRLF = "\r\n";
    /**
     * Characters outside ASCII are replaced by a substitute byte when headers are encoded.
     */
    private static Charset CHARSET = Charset.forName("ASCII");

    public HttpPipelineSender(HttpPipelineConnection httpPipelineConnection)
    {
        super("HttpPipelineSender");
        this.connection = httpPipelineConnection;
    }

    @Override
    public void run()
    {
        HttpPipelineRequest httppipelinerequest = null;

        try
        {
            this.connect();

            while (!Thread.interrupted())
            {
                // takeRequest is the call that can throw InterruptedException, which stops the
                // loop.
                httppipelinerequest = this.connection.takeRequest();
                HttpRequest httprequest = httppipelinerequest.getRequest();
                OutputStream outputstream = this.connection.getOutputStream();
                this.writeRequest(httprequest, outputstream);
                this.connection.onRequestSent(httppipelinerequest);
            }
        }
        catch (InterruptedException interruptedexception)
        {
            return;
        }
        catch (Exception exception)
        {
            // The request passed here is the one most recently taken, or null if connect failed
            // before any was taken.
            this.connection.onException(httppipelinerequest, exception);
        }
    }

    private void connect() throws IOException
    {
        String host = this.connection.getHost();
        int port = this.connection.getPort();
        Proxy proxy = this.connection.getProxy();
        Socket socket = new Socket(proxy);
        // The connect gives up after 5000 milliseconds, and the socket goes through the
        // connection's proxy.
        socket.connect(new InetSocketAddress(host, port), 5000);
        this.connection.setSocket(socket);
    }

    private void writeRequest(HttpRequest req, OutputStream out) throws IOException
    {
        // Produces a request line such as "GET /path HTTP/1.1" followed by CRLF.
        this.writeString(out, req.getMethod() + " " + req.getFile() + " " + req.getHttpVersion() + CRLF);
        Map<String,String> map = req.getHeaders();

        // Headers are written in the order the request's map iterates them.
        for (String name : map.keySet())
        {
            String value = req.getHeaders().get(name);
            this.writeString(out, name + ": " + value + CRLF);
        }

        // The empty line ends the header block.
        this.writeString(out, CRLF);
    }

    private void writeString(OutputStream out, String str) throws IOException
    {
        out.write(str.getBytes(CHARSET));
    }
}
