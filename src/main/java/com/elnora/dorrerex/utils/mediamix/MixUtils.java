/*
 * Builds a new video whose soundtrack has recorded voice clips mixed in at given start times,
 * using MediaExtractor, MediaMuxer and MediaCodec. mix runs the whole pipeline on a new thread and
 * works in a per-id folder under mixBase. It splits the source into an audio-only MP4 and a
 * video-only MP4, then folds the clips into the soundtrack one at a time by decoding both sides to
 * WAV and mixing them. It encodes the last mix to AAC and muxes it with the extracted video track
 * into newVideo.mp4. After three seconds it reports that path and deletes the other temporary
 * files. Each step reads files written by the step before, so the calls must run in this order.
 */
package com.elnora.dorrerex.utils.mediamix;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.elnora.dorrerex.listener.OnMixCompletedListener;
import com.elnora.dorrerex.listener.TimerCallback;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.elnora.dorrerex.utils.TimerUtils;
import com.elnora.dorrerex.utils.mediamix.bean.Audio;
import com.elnora.dorrerex.utils.mediamix.callback.DecodeOperateInterface;
import com.elnora.dorrerex.utils.mediamix.common.Constant;
import com.elnora.dorrerex.utils.mediamix.util.AudioEditUtil;
import com.elnora.dorrerex.utils.mediamix.util.DecodeEngine;
import com.elnora.dorrerex.utils.mediamix.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * 视频混合工具
 */
public class MixUtils {

    private static final String TAG = "MixUtils";
    /**
     * Created lazily by getInstance. The class keeps no other per-instance state, so every method
     * works only from its arguments and files on disk.
     */
    private static MixUtils instance;


    /**
     * Root on external storage for the per-id working folders and for the audio cache that
     * deleteMixTempDir clears.
     */
    public static final String mixBase= Environment.getExternalStorageDirectory().getAbsolutePath()+"/DorreRexCache/tempMix";

    /**
     * 返回本类实例
     * @return 本类实例
     */
    public static MixUtils getInstance(){
        if (instance==null){
            instance=new MixUtils();
        }
        return instance;
    }


    /**
     * 得到MP4中的音频
     *
     * @param filePath     输入的视频源路径
     * @param savaPathName 音频提取后存储的路径
     */
    public void extractAudio(String filePath, String savaPathName) {
        // Copies the first audio track of filePath into a new MP4 at savaPathName, sample by
        // sample, without re-encoding.
        MediaExtractor audioExtractor_Audio = new MediaExtractor();
        // 连接数据源
        MediaMuxer muxer = null;
        try {
            audioExtractor_Audio.setDataSource(filePath);
            int audioIndex = -1;
            MediaFormat format = null;
            // The scan stops at the first track whose MIME type starts with audio/, so any later
            // audio tracks are ignored.
            for (int trackIndex = 0; trackIndex < audioExtractor_Audio
                    .getTrackCount(); trackIndex++) {
                MediaFormat trackFormat = audioExtractor_Audio.getTrackFormat(trackIndex);
                if (trackFormat.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                    format = trackFormat;
                    audioIndex = trackIndex;
                    break;
                }
            }

            // With no audio track it returns before a muxer is created, so no output file is
            // written; the finally block still releases the extractor.
            if (format == null) return;

            // The copy buffer must hold the largest sample, so it is sized from the track's
            // declared maximum input size.
            int MAX_SAMPLE_SIZE = format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);// 获取到最大输入尺寸
            if (audioIndex >= 0) {
                // 声明该条轨道提取后要保存的位置
                audioExtractor_Audio.selectTrack(audioIndex);
                // 建立输出
                muxer = new MediaMuxer(savaPathName, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                // The output track copies the source format unchanged, and it must be added before
                // muxer.start().
                int writeAudioIndex = muxer.addTrack(format);// 即新建一条和原轨道一摸一样的轨道
                ByteBuffer byteBuffer = ByteBuffer.allocate(MAX_SAMPLE_SIZE);// 缓存
                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();// 缓存器
                muxer.start();

                // 把数据源流中的帧单个读到buffer中，单个写到输出流中
                int sampleSize = 0;
                // getSampleFlags用了判断该帧类型（I或P或B）
                while ((sampleSize = audioExtractor_Audio.readSampleData(byteBuffer, 0)) >= 0) {
                    // The sample was read into the buffer at position 0, so offset 0 and the
                    // returned size describe it exactly.
                    bufferInfo.size = sampleSize;
                    bufferInfo.flags = audioExtractor_Audio.getSampleFlags();
                    bufferInfo.offset = 0;// 起始位置0开始,因为存入缓存时候就是从0开始存得
                    bufferInfo.presentationTimeUs = audioExtractor_Audio.getSampleTime();// 获取当前帧的时间戳
                    // Samples are written in read order with their original timestamps and flags,
                    // so timing and key frames carry over.
                    muxer.writeSampleData(writeAudioIndex, byteBuffer, bufferInfo);

                    // Once no samples remain, readSampleData returns a negative value and the loop
                    // ends.
                    audioExtractor_Audio.advance();// 读到下一帧
                }

                // 移除之前选的轨道，不然会重复导入，因为在读到最后一帧后，如果没有移除之前选中的轨道，他还是会读取的(unselect 删除一个已经存在的声明)
                audioExtractor_Audio.unselectTrack(audioIndex);
            }
        } catch (IOException e) {
            // 提取失败，资源在finally中释放
            Log.e(TAG, "extractAudio failed: " + filePath, e);
        }finally {
            // The muxer is non-null only once it has been constructed; it is stopped and released
            // before the extractor is released.
            if (muxer!=null) {
                muxer.stop();
                muxer.release();
            }
            audioExtractor_Audio.release();
        }
    }

    /**
     * 得到MP4中的视频流
     */
    public  void extractVideo(String filePath, String savePathName) {
        // Does the same copy as extractAudio, but for the first track whose MIME type starts with
        // video/.
        MediaExtractor extractor_Audio = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            // 连接数据源
            extractor_Audio.setDataSource(filePath);
            int videoIndex = -1;
            MediaFormat format = null;
            for (int trackIndex = 0; trackIndex < extractor_Audio
                    .getTrackCount(); trackIndex++) {
                // format is reassigned on every pass, so when no video track exists it holds the
                // last track's format. That is why the check below also tests videoIndex.
                format = extractor_Audio.getTrackFormat(trackIndex);
                if (format.getString(MediaFormat.KEY_MIME).startsWith("video/")) {
                    videoIndex = trackIndex;
                    break;
                }
            }

            if (format == null || videoIndex < 0) return;

            int MAX_SAMPLE_SIZE = format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);// 获取到视频的最大尺寸
            // Each optional key is read only when present, and -1 stands for absent.
            int colorFormat = -1;
            int iFrameInterval = -1;
            int rotationDegrees = -1;
            int bitrateMode = -1;
            if (format.containsKey(MediaFormat.KEY_COLOR_FORMAT)) {
                colorFormat = format.getInteger(MediaFormat.KEY_COLOR_FORMAT);
            }
            if (format.containsKey(MediaFormat.KEY_I_FRAME_INTERVAL)) {
                iFrameInterval = format.getInteger(MediaFormat.KEY_I_FRAME_INTERVAL);
            }
            if (format.containsKey(MediaFormat.KEY_ROTATION)) {
                rotationDegrees = format.getInteger(MediaFormat.KEY_ROTATION);
            }
            if (format.containsKey(MediaFormat.KEY_BITRATE_MODE)) {
                bitrateMode = format.getInteger(MediaFormat.KEY_BITRATE_MODE);
            }

            if (videoIndex >= 0) {
                // 声明该条轨道提取后要保存的位置
                extractor_Audio.selectTrack(videoIndex);
                // 建立输出
                muxer = new MediaMuxer(savePathName, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                // The video track keeps the source track's format, so its codec data carries over.
                int writeAudioIndex = muxer.addTrack(format);
                ByteBuffer byteBuffer = ByteBuffer.allocate(MAX_SAMPLE_SIZE);// 缓存
                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();// 缓存器
                muxer.start();

                // 把数据源流中的帧单个读到buffer中，单个写到输出流中
                int sampleSize = 0;
                // getSampleFlags用了判断该帧类型（I或P或B）
                while ((sampleSize = extractor_Audio.readSampleData(byteBuffer, 0)) >= 0) {
                    bufferInfo.size = sampleSize;
                    bufferInfo.offset = 0;// 起始位置0开始,因为存入缓存时候就是从0开始存得
                    bufferInfo.flags = extractor_Audio.getSampleFlags();// 这里获取到要提取的帧的类型
                    bufferInfo.presentationTimeUs = extractor_Audio.getSampleTime();// 获取当前帧的时间戳
                    muxer.writeSampleData(writeAudioIndex, byteBuffer, bufferInfo);

                    extractor_Audio.advance();// 读到下一帧
                }

                // 移除之前选的轨道，不然会重复导入，因为在读到最后一帧后，如果没有移除之前选中的轨道，他还是会读取的(unselect 删除一个已经存在的声明)
                extractor_Audio.unselectTrack(videoIndex);
            }
        } catch (IOException e) {
            // 提取失败，资源在finally中释放
        }finally {
            // Same release order as in extractAudio: the muxer first, then the extractor.
            if(muxer!=null){
                muxer.stop();
                muxer.release();
            }
            extractor_Audio.release();
        }
    }

    /**
     * 将音频与视频进行组装
     */
    public void combineVideo(String audioFilePath, String videoFilePath, String savaPathName) {
        // extractor1 reads the video file and extractor2 reads the audio file; both are released
        // in finally whichever way the method exits.
        MediaExtractor extractor1 = new MediaExtractor();
        MediaExtractor extractor2 = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            // 获得视频源的分离器
            extractor1.setDataSource(videoFilePath);

            int count = extractor1.getTrackCount();

            int video = -1;
            MediaFormat format = null;
            for (int trackIndex = 0; trackIndex < count; trackIndex++) {
                MediaFormat trackFormat = extractor1.getTrackFormat(trackIndex);
                if (trackFormat.getString(MediaFormat.KEY_MIME).startsWith("video/")) {
                    format = trackFormat;
                    video = trackIndex;
                    break;
                }
            }
            // If the video file has no video track, or the audio file has no audio track, it
            // returns before any output is created.
            if (format == null) return;

            extractor2.setDataSource(audioFilePath);
            File audioFile = new File(audioFilePath);
            int audio = -1;
            count = extractor2.getTrackCount();
            MediaFormat format2 = null;
            for (int trackIndex = 0; trackIndex < count; trackIndex++) {
                MediaFormat trackFormat = extractor2.getTrackFormat(trackIndex);
                if (trackFormat.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                    format2 = trackFormat;
                    audio = trackIndex;
                    break;
                }
            }
            if (format2 == null) return;
            // 建立输出
            muxer = new MediaMuxer(savaPathName, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Both tracks must be added before start(); the indices returned here route each
            // sample to its track.
            int writevideo = muxer.addTrack(format);
            int writeaudio = muxer.addTrack(format2);
            muxer.start();
            // 把数据源流中的帧单个读到buffer中，单个写到输出流中
            int sampleSize = 0;
            // extractor1为视频，因为要输出的视频资源，所以要在它合并完成后在移除，不然没有视频了
            extractor1.selectTrack(video);
            MediaCodec.BufferInfo videoInfo = new MediaCodec.BufferInfo();
            ByteBuffer byteBuffer = ByteBuffer.allocate(format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
            // All video samples are written first and then all audio samples. Each sample keeps
            // its own timestamp, so the two tracks still line up by time.
            while ((sampleSize = extractor1.readSampleData(byteBuffer, 0)) >= 0) {
                videoInfo.size = sampleSize;
                videoInfo.presentationTimeUs = extractor1.getSampleTime();
                videoInfo.offset = 0;
                videoInfo.flags = extractor1.getSampleFlags();
                muxer.writeSampleData(writevideo, byteBuffer, videoInfo);
                extractor1.advance();
            }
            extractor1.unselectTrack(video);// 合并完毕，移除

            // extractor2为音频资源
            extractor2.selectTrack(audio);
            MediaCodec.BufferInfo audioInfo = new MediaCodec.BufferInfo();
            // The audio copy uses a fixed 65535-byte buffer rather than the audio track's declared
            // maximum.
            ByteBuffer byteBuffer1 = ByteBuffer.allocate(65535);
            while ((sampleSize = extractor2.readSampleData(byteBuffer1, 0)) >= 0) {
                audioInfo.size = sampleSize;
                audioInfo.presentationTimeUs = extractor2.getSampleTime();
                audioInfo.offset = 0;
                audioInfo.flags = extractor2.getSampleFlags();
                muxer.writeSampleData(writeaudio, byteBuffer1, audioInfo);
                extractor2.advance();
            }
            extractor2.unselectTrack(audio);
        } catch (IOException e) {
            // 组装失败，资源在finally中释放
            Log.e(TAG, "combineVideo failed: " + savaPathName, e);
        }finally {
            // The muxer is released here, and both extractors are released whether or not the
            // muxer was created.
            if (muxer!=null) muxer.release();
            extractor1.release();
            extractor2.release();
        }

    }



    /**
     * pcm转码为aac
     * @param pcmPath pcm文件路径
     * @param aacPath 要生成的aac文件路径
     */
    public void convert(String pcmPath, String aacPath) {
        // Encodes raw PCM read from pcmPath as AAC-LC at 64 kbps into an MP4 container at aacPath.
        // The input is taken to be 48 kHz, 16-bit, 2-channel, and these numbers also drive the
        // timestamp math.
        FileInputStream fin = null;
        MediaMuxer muxer = null;
        MediaCodec encoder = null;
        try {
            // Requests a garbage collection and lowers the calling thread to background priority
            // before the encode.
            Runtime.getRuntime().gc();
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            int samplerate = 48000;
            int bit = 16;
            int channelCount = 2;
            boolean hasInput = true;// 是否还有输入数据
            long pts = 0;

            File orgFile = new File(pcmPath);
            fin = new FileInputStream(orgFile);
            File newfile = new File(aacPath);
            // Any existing output is removed first so the muxer starts from an empty file.
            if (newfile.exists()) {
                newfile.delete();
            }
            muxer = new MediaMuxer(newfile.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, samplerate, channelCount);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, 2);// AAC LC
            format.setInteger(MediaFormat.KEY_BIT_RATE, 64 * 1000 * 1);// 64
            // Tells the encoder that each input buffer holds at most 16384 bytes of PCM.
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 16384);
            encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            encoder.start();
            int trackIndex = 0;// muxer中音轨的索引
            int bytesRead = 0;// 已读取的字节数
            ByteBuffer[] inputBuffers = encoder.getInputBuffers();
            ByteBuffer[] outputBuffers = encoder.getOutputBuffers();

            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            // Holds 48000 bytes. Each read is limited to the input buffer's limit, so readBuffer
            // must be at least that large.
            byte[] readBuffer = new byte[samplerate];
            while (true) {
                // 填充输入缓冲区，直到没有空闲缓冲区或数据读完
                int inputIndex = 0;
                // Fills input buffers until none is free within the timeout (dequeue returns -1)
                // or the input is used up. After end of stream, hasInput stays false and this loop
                // is skipped.
                while (inputIndex != -1 && hasInput) {
                    // The timeout is in microseconds, so each wait is at most 5 ms.
                    inputIndex = encoder.dequeueInputBuffer(5000L);
                    if (inputIndex >= 0) {
                        ByteBuffer inputBuffer = inputBuffers[inputIndex];
                        inputBuffer.clear();
                        int count = fin.read(readBuffer, 0, inputBuffer.limit());
                        if (count == -1) {// 结束
                            // End of input is signalled with an empty buffer flagged
                            // END_OF_STREAM, at the pts that follows the last data.
                            encoder.queueInputBuffer(inputIndex, 0, 0, pts, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            hasInput = false;
                        } else {
                            bytesRead += count;
                            inputBuffer.put(readBuffer, 0, count);
                            // Each buffer is stamped with the time of the bytes read before it, so
                            // the first buffer has pts 0.
                            encoder.queueInputBuffer(inputIndex, 0, count, pts, 0);
                            // The timestamp for the next buffer comes from the bytes read so far.
                            // Example: bytesRead = 192000 gives 192000 / 2 / 2 = 48000 frames, and
                            // 1000000 * 48000 / 48000 = 1000000 µs.
                            pts = 1000000L * (bytesRead / channelCount / (bit / 8)) / samplerate;
                        }
                    }
                }

                // 取出所有已编码的输出
                int outputIndex = 0;
                // Drains every output the encoder has ready, until dequeue times out with -1.
                while (outputIndex != -1) {
                    outputIndex = encoder.dequeueOutputBuffer(bufferInfo, 5000L);
                    if (outputIndex >= 0) {
                        ByteBuffer outputBuffer = outputBuffers[outputIndex];
                        outputBuffer.position(bufferInfo.offset);
                        outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
                        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0 && bufferInfo.size != 0) {
                            // codec config数据已在INFO_OUTPUT_FORMAT_CHANGED时交给muxer，不需要处理
                            encoder.releaseOutputBuffer(outputIndex, false);
                        } else {
                            // trackIndex was set by addTrack when the format change arrived, which
                            // comes before the first data buffer, so writes only happen after the
                            // muxer has started.
                            muxer.writeSampleData(trackIndex, outputBuffers[outputIndex], bufferInfo);
                            encoder.releaseOutputBuffer(outputIndex, false);
                        }
                    } else if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        MediaFormat mediaFormat = encoder.getOutputFormat();

                        Log.v("WAV编码AAC", "Output format changed - " + mediaFormat);
                        // The muxer can only get its track once the encoder reports its real
                        // output format, so the track is added and the muxer started here rather
                        // than before the loop.
                        trackIndex = muxer.addTrack(mediaFormat);
                        muxer.start();
                    } else if (outputIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                        Log.e("WAV编码AAC", "Output buffers changed during encode!");
                        // The output buffer array is fetched again because the previous one is no
                        // longer valid.
                        outputBuffers = encoder.getOutputBuffers();
                    } else if (outputIndex != -1) {
                        Log.e("WAV编码AAC", "Unknown return code from dequeueOutputBuffer - " + outputIndex);
                    }
                }

                // 转码进度
                double progress = (bytesRead * 1.0 / orgFile.length());
                Math.round(progress * 100);

                // bufferInfo still holds the flags of the last buffer dequeued, so this ends the
                // outer loop after the drain has seen the end-of-stream buffer.
                if (bufferInfo.flags == MediaCodec.BUFFER_FLAG_END_OF_STREAM) { // 结束
                    // The finally block releases the encoder and muxer and closes the input.
                    muxer.stop();
                    Runtime.getRuntime().gc();
                    return;
                }
            }
        } catch (IOException e) {
            // 转码失败，直接返回
            Log.e(TAG, "convert failed: " + pcmPath, e);
            // A partial output file is deleted when reading or encoding throws an IOException.
            new File(aacPath).delete();
        } finally {
            // Every path out of the method, including early returns, releases the encoder and the
            // muxer and closes the input.
            if (encoder != null) encoder.release();
            if (muxer != null) muxer.release();
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException ignored) {
                }
            }
        }
    }




    /**
     * 合并音频文件
     */
    private void mergeAudio(String originAudioPath,String path,String mixPath, float startTime) {
        // Each input name must contain a '.', because the part before the last dot becomes the WAV
        // name. For example, mudexAudio.mp3 becomes mudexAudio followed by Constant.SUFFIX_WAV.
        String originAudioFileName= new File(originAudioPath).getName();
        String originAudioNameOfWav= originAudioFileName.substring(0,originAudioFileName.lastIndexOf('.'))+ Constant.SUFFIX_WAV;

        String sourceAudioFileName= new File(path).getName();
        String recordAudioNameOfWav= sourceAudioFileName.substring(0,sourceAudioFileName.lastIndexOf('.'))+ Constant.SUFFIX_WAV;

        // Both WAV files go into the same audio-edit folder and are named after their sources, so
        // a later call with the same source names replaces them.
        String originAudioPathOfWav= FileUtils.getAudioEditStorageDirectory()+ File.separator+originAudioNameOfWav;
        String sourceAudioPathOfWav= FileUtils.getAudioEditStorageDirectory()+File.separator+recordAudioNameOfWav;

        // After decoding, the existence checks below stop the merge if either decode produced no
        // WAV file.
        decodeAudio(originAudioPath, originAudioPathOfWav);
        decodeAudio(path, sourceAudioPathOfWav);

        if (!FileUtils.checkFileExist(originAudioPathOfWav)) {
            return;
        }
        if (!FileUtils.checkFileExist(sourceAudioPathOfWav)) {
            return;
        }

        //将文件转换成Audio
        Audio originAudio = getAudioFromPath(originAudioPathOfWav);

        Audio addedAudio = getAudioFromPath(sourceAudioPathOfWav);

        Audio mixedAudio = new Audio();
        // The mixed result is aimed at mixPath, which mix then reads as the next running
        // soundtrack.
        mixedAudio.setPath(mixPath);

        // Mixing runs only when both WAV files could be turned into Audio objects; if not, this
        // method writes nothing to mixPath.
        if (originAudio!=null&&addedAudio!=null) {

                AudioEditUtil.mixAudioWithSame(originAudio, addedAudio, mixedAudio, startTime, 0, 1.0f);

        }

        Log.i(TAG,"合成完成");

    }


    /**
     * 对音频进行解码得到pcm
     */
    private void decodeAudio(String srcPath,String destPath) {
         // Removes any old output, makes sure its folder exists, and then hands the conversion to
         // DecodeEngine. The callbacks take no action on progress, success or failure.
         final File srcFile = new File(srcPath);
        //如果已经存在，则删除，重新解码
        if (FileUtils.checkFileExist(destPath)) {
            FileUtils.deleteFile(new File(destPath));
        }
        FileUtils.confirmFolderExist(new File(destPath).getParent());
        DecodeEngine.getInstance().convertMusicFileToWaveFile(srcPath, destPath, new DecodeOperateInterface() {
            @Override
            public void updateDecodeProgress(int progress) {
                String tip = String.format("解码文件：%s，进度：%d", srcFile.getName(), progress) + "%";
            }

            @Override
            public void decodeSuccess() {

            }

            @Override
            public void decodeFail() {

            }
        });
    }


    /**
     * 将音频文件转换成Audio
     */
    private Audio getAudioFromPath(String decodedFilePath) {
        // Returns null when the file is missing, when the SDK is older than Jelly Bean, or when
        // building the Audio throws.
        if (!FileUtils.checkFileExist(decodedFilePath)) {
            return null;
        }
        Audio audio;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            try {
                audio = Audio.createAudioFromFile(new File(decodedFilePath));
                return audio;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }




    /**
     * 混音
     */
    public void  mix(Context context, final String originVideo, ArrayList<MyCollectionEntity.DataEntity.PageData.Data> dataSource, final String id, final OnMixCompletedListener listener){

        // The whole pipeline runs on a new background thread, so mix returns at once and reports
        // its result only through the listener.
        Thread thread=new Thread(new Runnable() {
            @Override
            public void run() {

                // Each id gets its own working folder, so runs with different ids do not share
                // temporary files.
                String mixSavePath = mixBase+"/"+id;
                File file = new File(mixSavePath);
                if (!file.exists()) file.mkdirs();


                //第一步提取视频中的音频和视频
                String audioPath = mixSavePath + "/mudexAudio.mp3";//音频
                final String videoPath = mixSavePath + "/mudexVideo.mp4";//视频

                final String newVideoPath = mixSavePath + "/newVideo.mp4";//混音和音频排列好后的视频


                // Both extractions read originVideo directly and must finish before the mixing and
                // combining steps read their outputs.
                extractAudio(originVideo,audioPath);//提取视频中的音频，保存在audioPath

                extractVideo(originVideo,videoPath);//提取视频中的视频，保存在videoPath

                //第二步混音
                String mixPath = mixSavePath + "/hechenghou0.wav";//混音后的文件路径

                // Each pass mixes the running soundtrack with one clip. For two clips,
                // hechenghou0.wav is the extracted audio plus clip 0, then hechenghou1.wav is
                // hechenghou0.wav plus clip 1, and the last one goes on to the AAC step.
                ArrayList<AudioData> voiceSource=createAudioData(dataSource);
                if (voiceSource.size()>0){
                    for (int i = 0; i <voiceSource.size() ; i++) {
                        AudioData audioData = voiceSource.get(i);
                        String audioPath2 = audioData.getPath();//需要添加的音频文件路径
                        float startTime= audioData.getStartTime();//需要添加混音的起始时间

                        mixPath = mixSavePath + "/hechenghou"+i+".wav";//混音后的文件路径

                        mergeAudio(audioPath, audioPath2, mixPath,startTime);//混音
                        // The next clip is mixed onto this result rather than onto the original
                        // audio, so earlier clips are kept.
                        audioPath=mixPath;
                        if (i== voiceSource.size()-1) break;
                    }
                }



                //混音后转成aac文件
                String aacPath=mixPath.replace(".wav",".aac");
                // The AAC file takes the last mix's name with .wav replaced by .aac, and becomes
                // the audio track of the final video.
                convert(mixPath,aacPath);

                //第三步将混音文件和视频文件组装
                combineVideo(aacPath,videoPath,newVideoPath);

                //延迟3秒执行
                TimerUtils.delay(3000L, new TimerCallback() {
                    @Override
                    public void onTimerEnd() {
                        // The listener may be null; the temporary files are deleted in either
                        // case, after it has been notified.
                        if (listener!=null){
                            listener.onCompleted(newVideoPath);
                        }

                        //删除临时目录
                        deleteMixTempDir(id);

                    }
                });

            }
        });
        thread.start();

    }

    /**
     * 根据数据源中的录音生成混音数据
     */
    private ArrayList<AudioData> createAudioData(ArrayList<MyCollectionEntity.DataEntity.PageData.Data> dataSource) {
        // Only entries with a non-empty recorder path become clips, kept in dataSource order.
        // Float.parseFloat throws on a null or non-numeric time1, which stops the mix thread
        // before any mixing.
        ArrayList<AudioData> audioData=new ArrayList<>();

        for (int i = 0; i <dataSource.size() ; i++) {
            MyCollectionEntity.DataEntity.PageData.Data data = dataSource.get(i);
            if (!TextUtils.isEmpty(data.getMyRecorder())){
                AudioData audio=new AudioData();
                audio.setStartTime(Float.parseFloat(data.getTime1()));
                audio.setPath(data.getMyRecorder());
                audioData.add(audio);
            }
        }
        return audioData;
    }

    /**
     * 删除混音临时文件
     */
    private void deleteMixTempDir(String id) {



        //删除音频cache
        File audioCache=new File(mixBase+"/audio");
        // The files directly inside mixBase/audio are deleted first, since only an empty folder
        // can be removed.
        if (audioCache.exists()){

            if (audioCache.isDirectory()){
                File[] files = audioCache.listFiles();
                for (int i = 0; i <files.length ; i++) {
                    File file = files[i];
                    if (file.isFile()) file.delete();
                }
            }
            audioCache.delete();
        }

        //删除temp中除newVideo以外的文件
        File temp=new File(mixBase+"/"+id);

        // Deletes the files in the id folder except newVideo.mp4, whose path has already gone to
        // the listener; the folder itself is kept.
        if (temp.exists()&&temp.isDirectory()){
            File[] files = temp.listFiles();
            for (int i = 0; i <files.length ; i++) {
                File file = files[i];
                // Matches on the full path containing newVideo.mp4.
                if (file.isFile()&&!file.getAbsolutePath().contains("newVideo.mp4")){
                    file.delete();
                }
            }
        }


    }

    /**
     * Inner holder that pairs one clip's file path with the start time at which it is mixed in.
     */
    class AudioData{
        float startTime;
        String path;

        public float getStartTime() {
            return startTime;
        }

        public void setStartTime(float startTime) {
            this.startTime = startTime;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }


    }


}
