/*
 * Describes a list of collected homework entries and defines types that other homework classes
 * reuse: Teacher, Student, HomeworkTeacherContent, and PageData with its Data items and Correct
 * spans. Each entry holds an id, type, name, score, times, teacher, student, content strings,
 * pages and teacher feedback. PageData and Data are the only mutable parts. A page can have its
 * item list swapped, and each Data item carries settable local state alongside its server fields,
 * so the same objects can be filled in, passed along and read back.
 */
package com.elnora.dorrerex.mvp.entity;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class MyCollectionEntity extends BaseEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        int id;
        int type;
        String name;
        /**
         * score is a double on the entry, while HomeworkTeacherContent.score is a String, so the
         * two cannot be swapped without parsing.
         */
        double score;
        /**
         * homework_time and push_time are plain strings; no date parsing happens here.
         */
        String homework_time;
        String push_time;
        Teacher teacher;
        Student student;
        ArrayList<String> homework_content;
        ArrayList<PageData> pagedatas;
        /**
         * HomeworkTeacherContent is also referenced from HomeworkEntity and HomeworkDetailEntity,
         * so renaming or retyping its fields changes all three.
         */
        HomeworkTeacherContent homework_teacher_content;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public double getScore() {
            return score;
        }

        public String getHomework_time() {
            return homework_time;
        }

        public String getPush_time() {
            return push_time;
        }

        public Teacher getTeacher() {
            return teacher;
        }

        public Student getStudent() {
            return student;
        }

        public ArrayList<String> getHomework_content() {
            return homework_content;
        }

        public ArrayList<PageData> getPagedatas() {
            return pagedatas;
        }

        public HomeworkTeacherContent getHomework_teacher_content() {
            return homework_teacher_content;
        }

        public static class Teacher implements Serializable {
            String header_img;

            public String getHeader_img() {
                return header_img;
            }
        }

        public static class Student implements Serializable {
            String name;

            public String getName() {
                return name;
            }
        }

        /**
         * All five fields are Strings, including score, star and time. Any numeric use needs the
         * caller to parse them and to handle null or non-numeric values.
         */
        public static class HomeworkTeacherContent implements Serializable {
            String score;
            String star;
            String text;
            String mp3url;
            String time;

            public String getScore() {
                return score;
            }

            public String getStar() {
                return star;
            }

            public String getText() {
                return text;
            }

            public String getMp3url() {
                return mp3url;
            }

            public String getTime() {
                return time;
            }
        }

        /**
         * page_data has no setter, but setData replaces the whole Data list, letting a caller swap
         * in items that hold local state; the old list is simply dropped.
         */
        public static class PageData implements Serializable {
            String page_data;
            ArrayList<Data> data;

            public String getPage_data() {
                return page_data;
            }

            public ArrayList<Data> getData() {
                return data;
            }

            public void setData(ArrayList<Data> data) {
                this.data = data;
            }

            /**
             * One page item. Besides the server fields it carries the local recording, score and
             * test state, which travel with it through Intent extras.
             */
            public static class Data implements Serializable {
                /**
                 * id, image and audio have setters as well as getters, so these server values can
                 * be overwritten locally. content, time1 and time2 have only getters.
                 */
                int id;
                String image;
                String audio;
                String content;
                /**
                 * time1 and time2 are kept as strings, with no parsing or ordering check.
                 */
                String time1;
                String time2;
                /**
                 * On a fresh item, myRecorder starts as null and myScore as 0.0. A stored score of
                 * 0.0 therefore cannot be told apart from "not yet scored" by this field alone.
                 */
                String myRecorder;
                double myScore;
                /**
                 * correctList starts null, not empty. setCorrectList stores the given list itself,
                 * so later edits to that list show up here.
                 */
                ArrayList<Correct> correctList;
                /**
                 * backAudio, backImage and dragImage are separate settable strings with no link to
                 * audio or image above, and each stays null until set.
                 */
                String backAudio;
                String backImage;
                String dragImage;
                /**
                 * selected, stepACorrect, checked and stepDCorrect start false, and selectResult
                 * and progress start 0, so a new item stays in that state until a caller sets it.
                 */
                boolean selected;
                boolean stepACorrect;
                int selectResult;
                boolean checked;
                boolean stepDCorrect;
                /**
                 * progress is an int, and its setter does no bounds check.
                 */
                int progress;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getAudio() {
                    return audio;
                }

                public void setAudio(String audio) {
                    this.audio = audio;
                }

                public String getContent() {
                    return content;
                }

                public String getTime1() {
                    return time1;
                }

                public String getTime2() {
                    return time2;
                }

                public String getMyRecorder() {
                    return myRecorder;
                }

                public void setMyRecorder(String myRecorder) {
                    this.myRecorder = myRecorder;
                }

                public double getMyScore() {
                    return myScore;
                }

                public void setMyScore(double myScore) {
                    this.myScore = myScore;
                }

                public ArrayList<Correct> getCorrectList() {
                    return correctList;
                }

                public void setCorrectList(ArrayList<Correct> correctList) {
                    this.correctList = correctList;
                }

                public String getBackAudio() {
                    return backAudio;
                }

                public void setBackAudio(String backAudio) {
                    this.backAudio = backAudio;
                }

                public String getBackImage() {
                    return backImage;
                }

                public void setBackImage(String backImage) {
                    this.backImage = backImage;
                }

                public String getDragImage() {
                    return dragImage;
                }

                public void setDragImage(String dragImage) {
                    this.dragImage = dragImage;
                }

                public boolean isSelected() {
                    return selected;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }

                public boolean isStepACorrect() {
                    return stepACorrect;
                }

                public void setStepACorrect(boolean stepACorrect) {
                    this.stepACorrect = stepACorrect;
                }

                public int getSelectResult() {
                    return selectResult;
                }

                public void setSelectResult(int selectResult) {
                    this.selectResult = selectResult;
                }

                public boolean isChecked() {
                    return checked;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }

                public boolean isStepDCorrect() {
                    return stepDCorrect;
                }

                public void setStepDCorrect(boolean stepDCorrect) {
                    this.stepDCorrect = stepDCorrect;
                }

                public int getProgress() {
                    return progress;
                }

                public void setProgress(int progress) {
                    this.progress = progress;
                }

                /**
                 * A Correct starts empty and is filled field by field through its setters; start,
                 * end and status are ints that begin at 0.
                 */
                public static class Correct implements Serializable {
                    String words;
                    int start;
                    int end;
                    int status;

                    public void setWords(String words) {
                        this.words = words;
                    }

                    public int getStart() {
                        return start;
                    }

                    public void setStart(int start) {
                        this.start = start;
                    }

                    public int getEnd() {
                        return end;
                    }

                    public void setEnd(int end) {
                        this.end = end;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }
                }
            }
        }
    }
}
