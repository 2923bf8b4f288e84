/*
 * Registration request body that gathers identity, contact, health, education, work and skill data
 * into one object; it starts empty and each field is filled by its own setter. Only some fields
 * have getters, so the rest can be written but not read back by the app. It implements
 * Serializable, so an instance can be written and restored by Java serialization, provided the
 * lists given to setSkillIds and setInterestIds are themselves serializable.
 */
package com.pelrano.volunteer_android.Models.RequestModels;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field makes copies serialized before the change fail to read back.
 */
public class RegisterRequestModel implements Serializable {

    /**
     * These field names start with a capital letter, unlike the fields of the other request
     * models, so any mapping that goes by field name sees the capitalised names.
     */
    private String NationalId;
    private String Nationality;
    private String MaritalStatus;
    private String Gender;
    private String FullName;
    private String Name;
    private String Surname;
    /**
     * The birth date is an int here, while ValidateNationalIdRequestModel keeps its birth date as
     * a String, so a value from that request has to be converted before setBirthDate accepts it;
     * an unset value reads 0.
     */
    private int BirthDate;
    private String EmailAddress;
    private String PhoneNumber;
    private String Password;
    private String ConfirmPassword;
    /**
     * Boxed Integer, so an unset city stays null and can be told apart from a real id, whereas the
     * primitive int fields such as BloodGroupType, EducationLevel, JobType and AvailableDailyHours
     * read 0 when never set.
     */
    private Integer CityId;
    private String TeamName;
    private String TwitterAccount;
    private String LinkedInAccount;
    private int BloodGroupType;
    private String EmergencyContactNumber;
    private String ChoronicDiseaseDescription;
    private String DisabilityDescription;
    private int EducationLevel;
    private String Major;
    private int JobType;
    private String WorkExperience;
    private String VolunteeringExperience;
    private int AvailableDailyHours;
    /**
     * The three qualification ids are boxed like CityId, so each can stay null on its own; nothing
     * in this class ties a sub-category to its category.
     */
    private Integer QualificationId;
    private Integer QualificationCategoryId;
    private Integer QualificationSubCategoryId;
    /**
     * Both id lists start null rather than empty and are only ever replaced as a whole list.
     */
    private List<Integer> SkillIds;
    private List<Integer> InterestIds;

    public String getNationalId() {
        return NationalId;
    }

    public void setNationalId(String nationalId) {
        NationalId = nationalId;
    }

    public String getNationality() {
        return Nationality;
    }

    public void setNationality(String nationality) {
        Nationality = nationality;
    }

    public String getMaritalStatus() {
        return MaritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        MaritalStatus = maritalStatus;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    /**
     * Name, surname and several later fields have setters but no getters, so code that needs these
     * values again must keep its own copy.
     */
    public void setName(String name) {
        Name = name;
    }

    public void setSurname(String surname) {
        Surname = surname;
    }

    public void setBirthDate(int birthDate) {
        BirthDate = birthDate;
    }

    public void setEmailAddress(String emailAddress) {
        EmailAddress = emailAddress;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setConfirmPassword(String confirmPassword) {
        ConfirmPassword = confirmPassword;
    }

    public Integer getCityId() {
        return CityId;
    }

    public void setCityId(Integer cityId) {
        CityId = cityId;
    }

    public String getTeamName() {
        return TeamName;
    }

    public void setTeamName(String teamName) {
        TeamName = teamName;
    }

    public void setTwitterAccount(String twitterAccount) {
        TwitterAccount = twitterAccount;
    }

    public void setLinkedInAccount(String linkedInAccount) {
        LinkedInAccount = linkedInAccount;
    }

    public void setBloodGroupType(int bloodGroupType) {
        BloodGroupType = bloodGroupType;
    }

    public void setEmergencyContactNumber(String emergencyContactNumber) {
        EmergencyContactNumber = emergencyContactNumber;
    }

    public void setChoronicDiseaseDescription(String choronicDiseaseDescription) {
        ChoronicDiseaseDescription = choronicDiseaseDescription;
    }

    public void setDisabilityDescription(String disabilityDescription) {
        DisabilityDescription = disabilityDescription;
    }

    public void setEducationLevel(int educationLevel) {
        EducationLevel = educationLevel;
    }

    public void setMajor(String major) {
        Major = major;
    }

    public void setJobType(int jobType) {
        JobType = jobType;
    }

    public void setWorkExperience(String workExperience) {
        WorkExperience = workExperience;
    }

    public void setVolunteeringExperience(String volunteeringExperience) {
        VolunteeringExperience = volunteeringExperience;
    }

    public void setAvailableDailyHours(int availableDailyHours) {
        AvailableDailyHours = availableDailyHours;
    }

    public Integer getQualificationId() {
        return QualificationId;
    }

    public void setQualificationId(Integer qualificationId) {
        QualificationId = qualificationId;
    }

    public Integer getQualificationCategoryId() {
        return QualificationCategoryId;
    }

    public void setQualificationCategoryId(Integer qualificationCategoryId) {
        QualificationCategoryId = qualificationCategoryId;
    }

    public Integer getQualificationSubCategoryId() {
        return QualificationSubCategoryId;
    }

    public void setQualificationSubCategoryId(Integer qualificationSubCategoryId) {
        QualificationSubCategoryId = qualificationSubCategoryId;
    }

    /**
     * Stores the caller's list reference itself, so adding to or clearing that list afterwards
     * changes what this request holds; setInterestIds behaves the same way.
     */
    public void setSkillIds(List<Integer> skillIds) {
        SkillIds = skillIds;
    }

    public void setInterestIds(List<Integer> interestIds) {
        InterestIds = interestIds;
    }
}
