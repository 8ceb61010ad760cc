// Stand-in for the Seos access SDK's CommandResult (no registry serves com.assaabloy): the response of one card command, if any.
package com.assaabloy.seos.access.commands;

public class CommandResult<T> {
    private final T responseData;

    public CommandResult(T responseData) {
        this.responseData = responseData;
    }

    public boolean hasResponseData() {
        return responseData != null;
    }

    public T responseData() {
        return responseData;
    }
}
