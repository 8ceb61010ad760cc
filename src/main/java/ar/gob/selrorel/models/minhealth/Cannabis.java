package ar.gob.selrorel.models.minhealth;

import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.models.CredentialImg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Cannabis implements Serializable
{
    public int     status;
    public String  nombre;
    public String  apellido;
    public String  sexo;
    public String  nacimiento;
    public String  documento;
    public String  vencimiento;
    public String  estado;
    public String  dato_del_documento_1;
    public String  dato_del_documento_2;
    public String  dato_del_documento_3;
    public String  dato_del_documento_4;
    public String  dato_del_documento_5;
    public String  imagen_frente;
    public String  imagen_dorso;
    public String  qr;

    public Long    consultingApi      = 0L;

    public List<CredentialImg> images     = new ArrayList<>();

    private void addValidatedString( String uri )
    {
        if( StringUtils.isValid( uri ) )
        {
            // Each image takes consultingApi as it is at build time, so set it before the first
            // getImages call.
            CredentialImg i = new CredentialImg( uri, this.consultingApi );
            this.images.add( i );
        }
    }

    /**
     * Builds the list lazily on the first call and caches it; later changes to the image fields
     * are not picked up. Order is front, back, then QR, skipping any value StringUtils.isValid rejects. If none
     * pass, the list stays empty and is rebuilt on the next call.
     */
    public List<CredentialImg> getImages()
    {
        if( this.images.size() == 0 )
        {
            this.addValidatedString( imagen_frente );
            this.addValidatedString( imagen_dorso );
            this.addValidatedString( qr );
        }
        return this.images;
    }

    public List<CredentialImg> credential = new ArrayList<>();
}
