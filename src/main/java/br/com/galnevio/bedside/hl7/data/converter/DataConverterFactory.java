/*
 * Maps a data type code to a new converter, one instance per call; an unknown code returns null,
 * and a null code throws NullPointerException from the string switch.
 */
package br.com.galnevio.bedside.hl7.data.converter;

public class DataConverterFactory {

	public static DataConverter<?> getDataConverterFromType(String type) {
    	switch(type) {
	        case "NM":
	            return new FloatConverter();
	        case "ST":
	        case "IS":
	        case "ID":
	        case "TX":
	            return new StringConverter();
	        case "DT":
	            return new DateConverter();
	        case "DTM":
	            return new DateTimeConverter();
		}
        return null;
    }

}
