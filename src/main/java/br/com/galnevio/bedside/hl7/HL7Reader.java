/*
 * Splits an MLLP stream, decoded as UTF-8, into HL7 messages. A message starts when the character
 * read is SB; segments are then read up to each CR until the pair EB CR or the end of the stream.
 * The tri-state hasNext field links the iterator's hasNext with readNextMessage, so the SB is
 * consumed once and never read twice.
 */
package br.com.galnevio.bedside.hl7;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class HL7Reader implements Closeable, Iterable<HL7Message> {
    private final BufferedReader reader;

    /**
     * null means the next character has not been examined yet; true means an SB was consumed and a
     * message body follows; false stays set, so later checks read nothing more.
     */
    private Boolean hasNext = null;

    public HL7Reader(InputStream is) {
        this.reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
    }

    public HL7Message readNextMessage() throws IOException {
        if (hasNext != null && !hasNext) {
            throw new NoSuchElementException("All messages have already been read");
        }
        if (hasNext == null) {
            if (!hasNextMessage()) {
                throw new NoSuchElementException("The message buffer is empty");
            }
        }
        // Reset so the next check reads a fresh character right after this message's EB CR;
        // anything other than SB there, such as a line feed, ends iteration.
        hasNext = null;
        StringBuffer sb = new StringBuffer();
        HL7Message message = new HL7Message();
        while (readNextSegment(sb)) {
            message.readNextSegment(sb.toString());
        }
        return message;
    }

    private boolean hasNextMessage() throws IOException {
        if (this.hasNext != null) return this.hasNext;
        int nextChar = reader.read();
        hasNext = nextChar == HL7Message.SB;
        return hasNext;
    }

    private boolean readNextSegment(StringBuffer sb) throws IOException {
        sb.setLength(0);
        int nextChar;
        while ((nextChar = reader.read()) != HL7Message.CR && nextChar != -1) {
            sb.append((char) nextChar);
        }
        // The terminator is appended so the end frame can be recognized as exactly EB followed by
        // CR.
        String segmentRead = sb.toString() + (char) nextChar;
        String date_string = new SimpleDateFormat("HH:mm:ss").format(new Date());
        System.out.println(date_string + " - " + segmentRead);
        // At end of stream a partial segment still counts, so a message cut off without EB CR
        // keeps its last line; the following call then reads nothing and stops the loop.
        if (nextChar == -1) {
            return sb.length() > 0;
        }
        return !segmentRead.equals(new String(new char[]{HL7Message.EB, HL7Message.CR}));
    }

    @Override
    public void close() throws IOException {
        this.reader.close();
    }

    @Override
    public Iterator<HL7Message> iterator() {
        return new Iterator<HL7Message>() {
            @Override
            public boolean hasNext() {
                try {
                    return hasNextMessage();
                } catch (IOException e) {
                    // A failed read is not the end of the stream: the caller sees it.
                    throw new UncheckedIOException(e);
                }
            }

            @Override
            public HL7Message next() {
                try {
                    return readNextMessage();
                } catch (Exception e) {
                    // Any read or parse failure is printed and reported to the caller as
                    // NoSuchElementException.
                    e.printStackTrace();
                }
                throw new NoSuchElementException();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("remove");
            }
        };
    }
}
