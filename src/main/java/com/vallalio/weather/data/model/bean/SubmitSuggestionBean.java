/*
 * Holds a feedback submission (an evaluation score, problem type, description and contact) as
 * mutable fields with a toString that prints all four.
 */
package com.vallalio.weather.data.model.bean;

import java.io.Serializable;

public class SubmitSuggestionBean implements Serializable {

    /**
     * An int with no range check, so any value is accepted, including 0 when never set.
     */
    private int experienceEvaluation;
    private String problemType;
    private String problemDescription;
    private String contact;

    public int getExperienceEvaluation() {
        return experienceEvaluation;
    }

    public void setExperienceEvaluation(int experienceEvaluation) {
        this.experienceEvaluation = experienceEvaluation;
    }

    public String getProblemType() {
        return problemType;
    }

    public void setProblemType(String problemType) {
        this.problemType = problemType;
    }

    public String getProblemDescription() {
        return problemDescription;
    }

    public void setProblemDescription(String problemDescription) {
        this.problemDescription = problemDescription;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    /**
     * String fields are quoted and print as 'null' when unset; contact is included, so logging
     * this object writes the contact value.
     */
    @Override
    public String toString() {
        return "SubmitSuggestionBean{" +
                "experienceEvaluation=" + experienceEvaluation +
                ", problemType='" + problemType + '\'' +
                ", problemDescription='" + problemDescription + '\'' +
                ", contact='" + contact + '\'' +
                '}';
    }
}
