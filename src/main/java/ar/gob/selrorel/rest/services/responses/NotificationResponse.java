/*
 * BaseResponse carrying a results list of Notification, started empty rather than null.
 */
package ar.gob.selrorel.rest.services.responses;

import ar.gob.selrorel.models.notifications.Notification;

import java.util.ArrayList;
import java.util.List;

public class NotificationResponse extends BaseResponse {

    public List<Notification> results = new ArrayList<>();
}
