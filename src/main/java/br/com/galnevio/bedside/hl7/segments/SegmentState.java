/*
 * Holds a single DataConverter of unknown type, variesDataConverter, which starts null. Segment
 * keeps an instance of this class in its segmentState field.
 */
package br.com.galnevio.bedside.hl7.segments;

import br.com.galnevio.bedside.hl7.data.converter.DataConverter;

public class SegmentState {

    private DataConverter<?> variesDataConverter;

    public DataConverter<?> getVariesDataConverter() {
        return variesDataConverter;
    }

    public void setVariesDataConverter(DataConverter<?> variesDataConverter) {
        this.variesDataConverter = variesDataConverter;
    }
}
