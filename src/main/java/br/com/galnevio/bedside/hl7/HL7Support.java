/*
 * Runs a receive loop over one connection: each message from the reader is counted, passed through
 * the interpreter and the caller's consumer when its event type matches, then answered through the
 * writer. close shuts both the reader and the writer.
 */
package br.com.galnevio.bedside.hl7;

import br.com.galnevio.bedside.hl7.interpreters.events.EventInterpreter;
import br.com.galnevio.bedside.hl7.model.ParsedHL7Message;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class HL7Support<T extends ParsedHL7Message> implements Closeable {
    private final String senderAddress;
    private final HL7Reader reader;
    private final HL7Writer writer;

    private final EventInterpreter<T> interpreter;

    /**
     * Plain counters read through the getters; they are not reset between forEach calls.
     */
    private int messagesReceived = 0, messagesInterpreted = 0;

    public HL7Support(InputStream is, OutputStream os, String senderAddress, EventInterpreter<T> interpreter) {
        this.reader = new HL7Reader(is);
        this.writer = new HL7Writer(os);
        this.senderAddress = senderAddress;
        this.interpreter = interpreter;
    }

    public HL7Support(InputStream is, OutputStream os, EventInterpreter<T> interpreter) {
        this(is, os, null, interpreter);
    }

    /**
     * The sender address recorded on each interpreted message is the connected peer's IP address.
     */
    public HL7Support(Socket socket, EventInterpreter<T> interpreter) throws IOException {
        this(socket.getInputStream(), socket.getOutputStream(), socket.getInetAddress().getHostAddress(), interpreter);
    }

    public void forEach(Consumer<T> consumer) {
        for (HL7Message message : reader) {
            Exception exception = null;
            messagesReceived += 1;
            if (message.getEventType().equals(interpreter.getEventType())) {
                messagesInterpreted += 1;
                T hl7Message = interpreter.interpret(message);
                hl7Message.getMessageInfo().setSendingAddress(senderAddress);
                try {
                    consumer.accept(hl7Message);
                } catch (Exception e) {
                    e.printStackTrace();
                    exception = e;
                }
            }
            // Only NMQ gets a ping reply and only ORU an acknowledgement; every other event type
            // is read without any answer.
            switch (message.getEventType()) {
                case NMQ:
                    writer.sendPingResponse(message);
                    break;
                case ORU:
                    writer.sendAckMessage(message, exception);
            }
        }
    }

    @Override
    public void close() throws IOException {
        this.reader.close();
        this.writer.close();
    }

    public int getMessagesReceived() {
        return messagesReceived;
    }

    public int getMessagesInterpreted() {
        return messagesInterpreted;
    }

    public interface Consumer<T> {
        void accept(T message) throws Exception;
    }
}
