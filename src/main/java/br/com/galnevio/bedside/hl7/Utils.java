/*
 * Static helpers that filter lists of data elements or segments by a condition, keeping the
 * original order and returning new lists so the inputs are left unchanged.
 */
package br.com.galnevio.bedside.hl7;

import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.segments.Segment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Utils {
    public static List<Data<?>> filterHasValue(List<Data<?>> list) {
        List<Data<?>> resultList = new ArrayList<>();
        for (Data<?> data : list) {
            if (data.hasValue()) {
                resultList.add(data);
            }
        }
        return resultList;
    }

    public static List<Data<?>> filterDataName(List<Data<?>> list, String dataName) {
        List<Data<?>> resultList = new ArrayList<>();
        for (Data<?> data : list) {
            // equals is called on the given name, so an element whose name is null never matches.
            if (dataName.equals(data.getName())) {
                resultList.add(data);
            }
        }
        return resultList;
    }

    public static List<Segment> filterSegmentName(List<Segment> list, String segmentName) {
        List<Segment> filteredSegments = new ArrayList<>();
        for (Segment s : list) {
            if (segmentName.equals(s.getSegmentName())) {
                filteredSegments.add(s);
            }
        }
        return filteredSegments;
    }

    /**
     * Copied into an ArrayList so the result can grow, unlike the fixed-size list from
     * Arrays.asList.
     */
    public static List<Data<?>> createList(Data<?>... dataList) {
        return new ArrayList<>(Arrays.asList(dataList));
    }
}
