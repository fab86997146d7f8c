/*
 * Collects one homework's detail through setters. There are no getters and the fields are
 * package-private, so code outside this package can read the values back only through reflection,
 * as a JSON serializer does.
 */
package com.elnora.dorrerex.mvp.entity;

public class BasicHomeworkDetailEntity {
    String name;
    /**
     * Reuses the content type nested in MyCollectionEntity, so a change to that class changes this
     * shape as well.
     */
    MyCollectionEntity.DataEntity.HomeworkTeacherContent homework_teacher_content;
    String student_name;
    double score;
    int type;
    int homework_id;
    String description;
    String audio_description;
    String header;

    public void setName(String name) {
        this.name = name;
    }

    public void setHomework_teacher_content(MyCollectionEntity.DataEntity.HomeworkTeacherContent homework_teacher_content) {
        this.homework_teacher_content = homework_teacher_content;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setHomework_id(int homework_id) {
        this.homework_id = homework_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAudio_description(String audio_description) {
        this.audio_description = audio_description;
    }

    public void setHeader(String header) {
        this.header = header;
    }
}
