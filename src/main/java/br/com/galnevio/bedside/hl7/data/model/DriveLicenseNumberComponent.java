/*
 * Models a three-part licence entry: a string number, a user-table code for the issuer and a
 * DateData expiry, listed in index order in fields. Only the number is marked Optionality.R; the
 * other two are Optionality.O. getDataConverter builds one ComponentConverter per instance on
 * first use, seeding it with the message and segment state present then.
 */
package br.com.galnevio.bedside.hl7.data.model;

import br.com.galnevio.bedside.hl7.Utils;
import br.com.galnevio.bedside.hl7.data.Component;
import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.converter.ComponentConverter;
import br.com.galnevio.bedside.hl7.data.converter.DataConverter;

public class DriveLicenseNumberComponent extends Component<DriveLicenseNumberComponent> {
    public final StringData DLN_1;
    public final CodedValuesUserTableData DLN_2;
    public final DateData DLN_3;

    public DriveLicenseNumberComponent(Integer fieldIndex, Integer length, Optionality optionality, String shortName) {
        super(fieldIndex, length, optionality, shortName);
        DLN_1= new StringData (1,20,Optionality.R,"License Number");
        DLN_2= new CodedValuesUserTableData(2,20,Optionality.O,"Issuing State, Province, Country");
        // This part is DateData rather than DateTimeData, matching its length of 8.
        DLN_3= new DateData(3,8,Optionality.O,"Expiration Date");

        fields = Utils.createList(DLN_1, DLN_2, DLN_3);
    }

    @Override
    public DataConverter<DriveLicenseNumberComponent> getDataConverter() {
        if (dataConverter == null) {
            this.dataConverter = new ComponentConverter<DriveLicenseNumberComponent>(this);
            this.dataConverter.setMessageState(getMessageState());
            this.dataConverter.setSegmentState(getSegmentState());
        }
        return dataConverter;
    }
}
