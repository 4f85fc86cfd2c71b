package de.pelvodor.licence.model;

import de.pelvodor.licence.xml.adapters.DateAdapter;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The days a licence is valid, written as dd.MM.yyyy; a missing start or end leaves that side open.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Validity {

        @XmlJavaTypeAdapter(DateAdapter.class)
        private Date start;
        @XmlJavaTypeAdapter(DateAdapter.class)
        private Date end;
}
