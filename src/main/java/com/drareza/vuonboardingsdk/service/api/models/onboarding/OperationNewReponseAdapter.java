/*
 * Hand-written Gson adapter for OperationNewReponse. read walks one JSON object, matching keys
 * case-insensitively and skipping unknown ones. write emits the fields back in a fixed order.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class OperationNewReponseAdapter extends TypeAdapter<OperationNewReponse> {
    @Override
    public OperationNewReponse read(JsonReader reader) throws IOException {
        reader.beginObject();
        OperationNewReponse operationNewReponse = new OperationNewReponse();

        while (!reader.peek().name().equals("END_OBJECT")) {
            // Upper-casing the key lets "operationId", "OperationID" or "OPERATIONID" all reach
            // the same case; a repeated key overwrites the earlier value.
            switch (reader.nextName().toUpperCase()) {
                case "CODE":
                    operationNewReponse.setCode(reader.nextInt());
                    break;
                case "MESSAGE":
                    operationNewReponse.setMessage(reader.nextString());
                    break;
                case "OPERATIONID":
                    operationNewReponse.setOperationId(reader.nextString());
                    break;
                case "OPERATIONGUID":
                    operationNewReponse.setOperationGuid(reader.nextString());
                    break;
                default:
                    // Unknown keys must be skipped, nested objects included, or the reader is left
                    // mid-value and the next nextName call throws.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        return operationNewReponse;
    }

    @Override
    public void write(JsonWriter writer, OperationNewReponse value) throws IOException {
        writer.beginObject();
        writer.name("code").value(value.getCode());
        writer.name("message").value(value.getMessage());
        writer.name("operationId").value(value.getOperationId());

        // operationGuid is written only when it is set, while the other three names are always
        // written.
        if (value.getOperationGuid() != null) {
            writer.name("operationGuid").value(value.getOperationGuid());
        }

        writer.endObject();
    }
}
