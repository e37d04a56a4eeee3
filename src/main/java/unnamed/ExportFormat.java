/*
 * Export formats with their file extensions. toString gives the extension, and the temp file name
 * adds ".temp" in front, giving ".temp.json" for Json.
 */
package unnamed;

public enum ExportFormat {
    Json(".json"),
    Zip(".zip");

    public final String extension;

    ExportFormat(String extension){
        this.extension = extension;
    }

    public String getTempFileName(){
        return ".temp"+extension;
    }

    @Override
    public String toString(){
        return extension;
    }
}
