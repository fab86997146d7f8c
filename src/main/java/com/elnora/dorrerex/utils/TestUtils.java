/*
 * Validates and scores a test stored as a list of chapters, where a chapter's position in the list
 * decides which checking rule applies. isDataValid checks the shape of each section's pages.
 * getStar counts correct answers per section, divides by the page count and maps the ratio to 1 to
 * 5 stars.
 */
package com.elnora.dorrerex.utils;

import android.util.Log;

import com.elnora.dorrerex.mvp.entity.BookChaptersEntity;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;

import java.util.ArrayList;

/**
 * 用于判断
 */

public class TestUtils {
    /**
     * 处理获得的值
     *
     * @return
     */
    public static int getStar(ArrayList<BookChaptersEntity.DataEntity> source) {
        int full = 0;
        int correct = 0;
        for (int i = 0; i < source.size(); i++) {
            ArrayList<MyCollectionEntity.DataEntity.PageData> pages = source.get(i).getPages();
            for (int j = 0; j < pages.size(); j++) {
                full++;
                ArrayList<MyCollectionEntity.DataEntity.PageData.Data> data = pages.get(j).getData();
                int inCorrect = 0;
                for (int k = 0; k < data.size(); k++) {
                    MyCollectionEntity.DataEntity.PageData.Data bean = data.get(k);
                    // Section 0: an item counts when it is selected and marked correct for step A.
                    // Section 1: the text after "#/" in the content is the answer, compared
                    // case-insensitively. "yes" needs select result 1 and "no" needs 2. Example:
                    // "Is it red?#/Yes" with result 1 counts, and content without "#/" never
                    // counts.
                    switch (i) {
                        case 0:
                            if (bean.isSelected() && bean.isStepACorrect()) {
                                correct++;
                            }
                            break;
                        case 1:
                            String[] parts = bean.getContent().split("#/");
                            if (parts.length > 1) {
                                String head = parts[1];
                                if (("yes".equals(head.toLowerCase()) && 1 == bean.getSelectResult())
                                        || ("no".equals(head.toLowerCase()) && 2 == bean.getSelectResult())) {
                                    correct++;
                                }
                            }
                            break;
                        case 2:
                            // Section 2: counts items whose image equals their dragged image. The
                            // page scores one only when every item on it matches.
                            if (bean.getImage().equals(bean.getDragImage())) {
                                inCorrect++;
                            }
                            break;
                        case 3:
                            // Section 3: an item counts when it is checked and marked correct for
                            // step D.
                            if (bean.isChecked() && bean.isStepDCorrect()) {
                                correct++;
                            }
                            break;
                    }
                }
                if (i == 2 && inCorrect == data.size()) {
                    correct++;
                }
            }
        }
        Log.i("getStar", "correctNum/totalNum:" + correct + "/" + full);
        int ret = 2;
        // With no pages the ratio stays 0, which gives 1 star.
        float retValue = 0;
        if (0 != full) {
            retValue = ((correct / 1f) / full);
        }
        // Example: 7 correct out of 10 pages gives 0.7, which is below 0.9 but at least 0.7, so 3
        // stars.
        if (retValue >= 1f) {
            ret = 5;
        } else if (retValue >= 0.9f) {
            ret = 4;
        } else if (retValue >= 0.7f) {
            ret = 3;
        } else if (retValue >= 0.6f) {
            ret = 2;
        } else {
            ret = 1;
        }
        return ret;
    }

    /**
     * 判断测试数据是否有效
     *
     * @param source
     */
    public static boolean isDataValid(ArrayList<BookChaptersEntity.DataEntity> source) {
        for (int i = 0; i < source.size(); i++) {
            ArrayList<MyCollectionEntity.DataEntity.PageData> data = source.get(i).getPages();
            if (null == data || data.size() <= 0) {
                return false;
            }
            for (int j = 0; j < data.size(); j++) {
                ArrayList<MyCollectionEntity.DataEntity.PageData.Data> pageData = data.get(j).getData();
                if (null == pageData || pageData.size() <= 0) {
                    return false;
                }
                switch (i) {
                    case 0:
                        break;
                    case 1:
                        if (pageData.size() != 1) {
                            return false;
                        }
                        break;
                    case 2:
                        if (pageData.size() < 4) {
                            return false;
                        }
                        if (pageData.size() > 4) {
                            pageData = new ArrayList<>(pageData.subList(0, 4));
                        }
                        break;
                    case 3:
                        if (pageData.size() != 2) {
                            return false;
                        }
                        break;
                    default:
                        return false;
                }
            }
        }
        return true;
    }
}
