/*
 * Checked exception for a segment line that is too short or has an unknown name.
 */
package br.com.galnevio.bedside.hl7.segments;

import java.io.IOException;

public class SegmentException extends IOException {
    public SegmentException(String message) {
        super(message);
    }
}
