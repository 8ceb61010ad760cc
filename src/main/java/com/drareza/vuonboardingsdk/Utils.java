/*
 * Parses the raw text of a scanned identity document into a Document for a chosen country, writing
 * names, number, gender, birth date and extra data onto the same instance passed in and returning
 * it. Delimited formats are split on a separator and read by field index, while fixed-width
 * formats are sliced by getStringBinData, which drops NUL characters. Each branch expects its own
 * layout and field count; some skip parsing when the count or length does not match, and others
 * index or slice directly, so shorter input throws. findWithPattern is a standalone helper
 * returning the first capture group of a regex match.
 */
package com.drareza.vuonboardingsdk;

import android.content.Context;

import com.drareza.vuonboardingsdk.document.model.Document;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    /**
     * Returns group 1 of the first match, or "" when nothing matches or the pattern has no capture
     * group; e.g. "id=42" with "id=(\\d+)" gives "42".
     */
    public static String findWithPattern(String val, String pat) {
        String cad = "";
        Matcher mat = Pattern.compile(pat).matcher(val);
        if (mat.find() && mat.groupCount() > 0) {
            cad = mat.group(1);
        }

        return cad;
    }

    /**
     * Reads the field line[offset, offset+length), first dropping trailing NUL characters and then
     * skipping any embedded ones; e.g. offset 2, length 4 over "XXab\0\0" gives "ab". An all-NUL
     * field gives "", and a line shorter than offset+length throws
     * StringIndexOutOfBoundsException.
     */
    public static String getStringBinData(int offset,int length,String line)
    {
        int len=0;
        String str="";
        char append;
        len=offset+length-1;
        while (len>=offset)
        {
            append=line.charAt(len);
            if (append!=0) {
                len++;
                break;
            }
            len--;
        }
        while (offset<len)
        {
            append=line.charAt(offset);
            if (append!=0)
            {
                str=str+line.charAt(offset);
            }
            offset++;
        }
        return str;
    }

    /**
     * Every branch mutates and returns the given document; countries without a branch return it
     * unchanged.
     */
    public static Document parseDocument(Document document, Constants.Countries country, Context context) {
        Document data;
        switch (country) {
            case PANAMA:
                // Fields are read by position, so the raw value needs at least seven "|"-separated
                // parts; a gender of exactly "M" maps to the male string and anything else to the
                // female one.
                String[] dataPanama = document.getRawValue().split(Pattern.quote("|"));
                document.setLastNames(dataPanama[2]);
                document.setNames(dataPanama[1]);
                document.setGender(
                    dataPanama[4].equals("M") ?
                    context.getString(R.string.male) : context.getString(R.string.female)
                );
                document.setNumber(dataPanama[0].trim());
                document.setBirthdate(dataPanama[6]);
                data = document;
                break;

            case COLOMBIA:
                // The text is turned back into bytes as ISO-8859-1 and re-decoded as UTF-8; values
                // whose decoded length is 500 or less skip the fixed-width parsing entirely.
                byte[] byteValues = document.getRawValue().getBytes(StandardCharsets.ISO_8859_1);
                String str = null;
                try {
                    str = new String(byteValues, "UTF-8");
                    if (str.length() > 500) {
                        String lastName1,lastName2,names1,names2,genderRaw,dateBirth,cedula,blood;

                        lastName1 = getStringBinData(58, 23, str);
                        lastName2 = getStringBinData(81, 23, str);
                        names1 = getStringBinData(104, 23, str);
                        names2 = getStringBinData(127, 23, str);
                        genderRaw = getStringBinData(151, 1, str);
                        dateBirth = getStringBinData(152, 8, str);
                        cedula = getStringBinData(48, 10, str);
                        blood = getStringBinData(166, 3, str);

                        // The eight-character date is reordered from year-month-day to
                        // day/month/year, e.g. "19850312" becomes "12/03/1985".
                        String birth = dateBirth.substring(6, 8) + "/" + dateBirth.substring(4, 6) + "/" + dateBirth.substring(0, 4);
                        document.setLastNames(String.format("%s %s", lastName1.trim(), lastName2.trim()).trim());
                        document.setNames(String.format("%s %s", names1.trim(), names2.trim()).trim());
                        document.setBirthdate(birth);
                        document.setNumber(cedula);
                        document.setGender(genderRaw);
                        document.addData("bloodType", blood);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // falls through to the ARGENTINA parsing

            case ARGENTINA:
                String[] parts = document.getRawValue().split(Pattern.quote("@"));
                // Only 8 or 9 parts select the "Nuevo" layout and only 15 or 17 the "Antiguo"
                // layout; any other count leaves the document's fields as they were.
                if (parts.length == 8 || parts.length == 9) {
                    document.setType("Nuevo");
                    document.setLastNames(parts[1]);
                    document.setNames(parts[2]);
                    document.setGender(parts[3].toLowerCase());
                    document.setNumber(parts[4]);
                    document.setBirthdate(parts[6]);
                    document.addData("tramite", parts[0]);
                    document.setOrder(parts[0]);
                } else if (parts.length == 15 || parts.length == 17) {
                    document.setType("Antiguo");
                    document.setLastNames(parts[4]);
                    document.setNames(parts[5]);
                    document.setGender(parts[8].toLowerCase());
                    document.setNumber(parts[1].trim());
                    document.setBirthdate(parts[7]);
                    document.addData("tramite", parts[10]);
                    document.setOrder(parts[10]);
                }
                data = document;
                break;

            case REPUBLICA_DOMINICANA:
                // Drops the first and last characters, e.g. "x123y" becomes "123"; a raw value
                // shorter than two characters throws.
                String cadenaDR = document.getRawValue().substring(1, document.getRawValue().length() - 1);
                document.setNumber(cadenaDR);
                data = document;
                break;

            case EL_SALVADOR:
                // Splits on the two-character "||" separator, and fewer than ten parts leaves the
                // document unchanged.
                String[] elsalvArray = document.getRawValue().split("\\|\\|");
                if (elsalvArray.length >= 10) {
                    document.setNumber(elsalvArray[0]);
                    document.setLastNames(elsalvArray[1]);
                    document.setNames(elsalvArray[2]);
                    document.setGender(elsalvArray[8]);
                    document.setBirthdate(elsalvArray[9]);
                }
                data = document;
                break;

            case PERU:
                String info_peru = document.getRawValue();
                document.setNumber(getStringBinData(2, 8, info_peru));
                String apellidoPaterno = getStringBinData(10, 40, info_peru).trim();
                String apellidoMaterno = getStringBinData(50, 40, info_peru).trim();
                document.setNames(getStringBinData(90, 35, info_peru).trim());
                document.setLastNames(String.format("%s %s", apellidoPaterno, apellidoMaterno));

                // The expiry date is the first eight characters of the last 24, reordered to
                // day/month/year like the birth date above.
                String dateExpirePeru = info_peru.substring(info_peru.length() - 24);
                document.addData("expiryDate", dateExpirePeru.substring(6, 8) + "/" + dateExpirePeru.substring(4, 6) + "/" + dateExpirePeru.substring(0, 4));
                data = document;
                break;

            case PERU_NUEVO:
                String numAndExpPeru = document.getRawValue();
                document.setNumber(numAndExpPeru);
                data = document;
                break;

            case ECUADOR:
                String numEC = document.getRawValue();
                document.setNumber(numEC);
                data = document;
                break;

            case BRASIL:
                String nroBrasil = document.getRawValue();
                document.setNumber(nroBrasil);
                data = document;
                break;
            case CHILE:
                String infoChile = document.getRawValue();
                // With format 2048 the first nine characters become eight digits, a hyphen and the
                // final character, e.g. "123456789..." gives "12345678-9".
                if (document.getFormat() == 2048) {
                    String numberRightSide;
                    String numberLeftSide;

                    String n = infoChile.substring(0, 9);
                    numberLeftSide = n.substring(0, 8);
                    numberRightSide = n.substring(8, 9);

                    document.setNumber(numberLeftSide + "-" + numberRightSide);
                    data = document;
                } else {
                    // Other formats take the text between "RUN=" and the next "&"; the raw value
                    // is expected to contain both in that order.
                    String key = "RUN=";
                    int start = infoChile.indexOf(key) + key.length();
                    String clearCodeDoc = infoChile.substring(start, infoChile.indexOf("&", start));
                    document.setNumber(clearCodeDoc);
                    data = document;
                }
                break;

            default: // do nothing
                data = document;
                break;
        }

        return data;
    }
}
