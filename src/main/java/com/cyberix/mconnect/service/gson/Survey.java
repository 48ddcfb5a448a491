/*
 * Write-only bean for one survey answer: question_number, question_text and response_text, all
 * strings set through setters. Instances go into the array that PayloadSurveyReq.setSurvey stores.
 * question_number is a string, so no numeric order is enforced.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Survey {

    @SerializedName("question_number")
    @Expose
    private String question_number;
    @SerializedName("question_text")
    @Expose
    private String question_text;
    @SerializedName("response_text")
    @Expose
    private String response_text;

    public void setQuestion_number(String question_number) {
        this.question_number = question_number;
    }

    public void setQuestion_text(String question_text) {
        this.question_text = question_text;
    }

    public void setResponse_text(String response_text) {
        this.response_text = response_text;
    }
}
