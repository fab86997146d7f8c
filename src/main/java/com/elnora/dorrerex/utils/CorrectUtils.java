/*
 * Turns word results from the Tencent oral evaluation SDK into character ranges with a status
 * inside the evaluated text, and paints those ranges on a TextView. getCorrectList produces the
 * list of Correct objects, and setColorText reads the start, end and status of each one, so its
 * ranges must fit within the content string it is given.
 */
package com.elnora.dorrerex.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.TextView;

import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.tencent.taisdk.TAIOralEvaluationWord;

import java.util.ArrayList;
import java.util.List;

public class CorrectUtils {

    /**
     * Each word is searched in a lower-cased copy of content from the end of the previous match,
     * so repeated words map to successive occurrences. Example: content "Go go" with words go, go
     * puts the first at 0 to 2 and the second at 3 to 5. A word that isn't found is logged and
     * skipped without moving the search position.
     */
    public static ArrayList<MyCollectionEntity.DataEntity.PageData.Data.Correct> getCorrectList(String content,List<TAIOralEvaluationWord> words){
        ArrayList<MyCollectionEntity.DataEntity.PageData.Data.Correct> correctList=new ArrayList<>();
        if(words!=null&&words.size()>0&&!TextUtils.isEmpty(content)){
            int end=0;
            for(int i=0;i<words.size();i++){
                TAIOralEvaluationWord word=words.get(i);
                int start=content.toLowerCase().indexOf(word.word,end);
                int wordEnd=start+word.word.length();
                if(start<0){
                    Log.i("getCorrectList","没找到:"+word.word);
                    continue;
                }
                MyCollectionEntity.DataEntity.PageData.Data.Correct correct=new MyCollectionEntity.DataEntity.PageData.Data.Correct();
                correct.setWords(word.word);
                correct.setStart(start);
                correct.setEnd(wordEnd);
                // matchTag 1 and 2 map straight to status 1 and 2. Any other tag is split by
                // pronAccuracy: above 60 gives 3, and 60 or below gives 4.
                if(word.matchTag==1){
                    correct.setStatus(1);
                } else if(word.matchTag==2){
                    correct.setStatus(2);
                } else{
                    if(word.pronAccuracy>60){
                        correct.setStatus(3);
                    } else{
                        correct.setStatus(4);
                    }
                }
                correctList.add(correct);
                // 下一个词从当前匹配位置之后开始查找
                end=wordEnd;

            }
        }
        return correctList;
    }

    public static void setColorText(TextView view, String content, ArrayList<MyCollectionEntity.DataEntity.PageData.Data.Correct> correctList){
        SpannableString texts;
        if(correctList==null||correctList.size()==0||TextUtils.isEmpty(content)) {
            if(view!=null) {
                view.setText(content);
            }
            return;
        }
        texts=new SpannableString(content);
        for(int i=0;i<correctList.size();i++){
            MyCollectionEntity.DataEntity.PageData.Data.Correct correct = correctList.get(i);
            int start=correct.getStart();
            int end=correct.getEnd();
            int status = correct.getStatus();
            // Status 1 and any unknown status keep white, so every range still gets an explicit
            // span.
            int color = Color.WHITE;
            switch (status) {
                case 2:
                    color = Color.RED;
                    break;
                case 3:
                    // 正确
                    color = Color.GREEN;
                    break;
                case 4:
                    // 错误
                    color = Color.YELLOW;
                    break;
                default:
                    break;
            }

            texts.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        if(view!=null) {
            view.setText(texts);
        }
    }

}
