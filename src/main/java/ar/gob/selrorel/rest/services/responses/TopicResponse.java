/*
 * BaseResponse carrying a results list of Topic, started empty rather than null.
 */
package ar.gob.selrorel.rest.services.responses;

import ar.gob.selrorel.models.notifications.Topic;

import java.util.ArrayList;
import java.util.List;

public class TopicResponse extends BaseResponse {
    public List<Topic> results = new ArrayList<>();
}
