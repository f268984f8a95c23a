package com.torbebex.yinji.entity;

import java.util.List;

/**
 * Reply of an upload: the ids of the stored files.
 */
public class FileInfoBean {
    private List<String> fileIds;

    public List<String> getFileIds() {
        return fileIds;
    }

    public void setFileIds(List<String> fileIds) {
        this.fileIds = fileIds;
    }
}
