/*
 * Two GETs on the criminal-record service: one for the certificate data and one for its
 * downloadable PDF. Each answer is parsed into its model class and handed straight to the
 * listener, and nothing is kept between calls.
 */
package ar.gob.selrorel.data.managers;

import com.android.volley.Response;

import ar.gob.selrorel.models.criminal_record.CriminalRecord;
import ar.gob.selrorel.models.criminal_record.CriminalRecordsPdf;
import ar.gob.selrorel.rest.core.RestClient2;

/**
 * The criminal-record certificate and its PDF.
 */
public class CriminalRecordService {

    private static CriminalRecordService instance;

    public static synchronized CriminalRecordService getInstance() {
        if (instance == null) {
            instance = new CriminalRecordService();
        }
        return instance;
    }

    public void getCriminalRecord(Response.Listener<CriminalRecord> listener, Response.ErrorListener errorListener) {
        RestClient2.getInstance().get("reincidencia/api/v1/miCertificadoAntecedentes", CriminalRecord.class, listener, errorListener);
    }

    /**
     * Independent of getCriminalRecord, so the PDF can be asked for without fetching the
     * certificate first.
     */
    public void getCriminalRecordPdf(Response.Listener<CriminalRecordsPdf> listener, Response.ErrorListener errorListener) {
        RestClient2.getInstance().get("reincidencia/api/v1/miCertificadoAntecedentesDescargar", CriminalRecordsPdf.class, listener, errorListener);
    }
}
