package com.teldatec.ui;

import com.teldatec.activation.ActivationManager;
import com.teldatec.config.AllData;
import com.teldatec.config.AppConfig;
import com.teldatec.model.ConversionJob;
import com.teldatec.model.enums.OutputFormat;
import com.teldatec.service.queue.ConversionQueueManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.Timer;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.AbstractTableModel;

/**
 * The converter's window: EPUB files to convert, the output format and folder, the validate and
 * repair options, the jobs with their progress and result, and activation.
 */
public class MainFrame extends JFrame {

    private static final String[] COLUMNS = {"File", "Format", "Status", "Progress", "Step / result", "Output"};

    private final ConversionQueueManager queueManager;
    private final ActivationManager activationManager;
    private final DefaultListModel<Path> files = new DefaultListModel<>();
    private final List<ConversionJob> jobs = new ArrayList<>();
    private final JComboBox<OutputFormat> format = new JComboBox<>(OutputFormat.values());
    private final JTextField outputFolder = new JTextField(System.getProperty("user.home"), 28);
    private final JCheckBox validate = new JCheckBox("Validate", AllData.AUTO_VALIDATE_DEFAULT);
    private final JCheckBox repair = new JCheckBox("Repair damaged files", AllData.AUTO_REPAIR_DEFAULT);
    private final JLabel licenseState = new JLabel();
    private final AbstractTableModel jobTable = new AbstractTableModel() {
        @Override public int getRowCount() { return jobs.size(); }
        @Override public int getColumnCount() { return COLUMNS.length; }
        @Override public String getColumnName(int column) { return COLUMNS[column]; }
        @Override public Object getValueAt(int row, int column) {
            ConversionJob job = jobs.get(row);
            return switch (column) {
                case 0 -> job.getInputPath().getFileName();
                case 1 -> job.getOutputFormat().name();
                case 2 -> job.getStatus();
                case 3 -> job.getProgressPercent() + " %";
                case 4 -> job.getErrorMessages().isEmpty() ? job.getCurrentStep()
                        : job.getCurrentStep() + " - " + String.join("; ", job.getErrorMessages());
                default -> job.getOutputPath() == null ? "" : job.getOutputPath();
            };
        }
    };

    public MainFrame(AppConfig config, ConversionQueueManager queueManager, ActivationManager activationManager) {
        super(AllData.getAppWindowTitle());
        this.queueManager = queueManager;
        this.activationManager = activationManager;
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setMinimumSize(new Dimension(AllData.WINDOW_MIN_WIDTH, AllData.WINDOW_MIN_HEIGHT));

        JLabel title = new JLabel(AllData.getFullAppName());
        title.setFont(title.getFont().deriveFont(Font.BOLD, 20f));
        JPanel header = new JPanel(new BorderLayout());
        header.setBorder(BorderFactory.createEmptyBorder(10, 12, 10, 12));
        header.add(title, BorderLayout.NORTH);
        header.add(new JLabel(AllData.getTagline()), BorderLayout.CENTER);
        JButton activate = new JButton("Activate...");
        activate.addActionListener(e -> activate());
        JPanel license = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        license.add(licenseState);
        license.add(activate);
        header.add(license, BorderLayout.EAST);
        showLicenseState();

        JButton add = new JButton("Add EPUB files...");
        add.addActionListener(e -> chooseFiles());
        JList<Path> fileList = new JList<>(files);
        JButton browse = new JButton("Browse...");
        browse.addActionListener(e -> chooseFolder());
        JButton convert = new JButton("Convert");
        convert.setName("convert");
        convert.addActionListener(e -> convert());
        JPanel options = new JPanel(new FlowLayout(FlowLayout.LEFT));
        options.add(add);
        options.add(new JLabel("  Format:"));
        options.add(format);
        options.add(new JLabel("  Output folder:"));
        options.add(outputFolder);
        options.add(browse);
        options.add(validate);
        options.add(repair);
        options.add(convert);

        JPanel top = new JPanel(new BorderLayout());
        top.add(options, BorderLayout.NORTH);
        top.add(new JScrollPane(fileList), BorderLayout.CENTER);
        top.setBorder(BorderFactory.createTitledBorder("EPUB files to convert"));
        JScrollPane table = new JScrollPane(new JTable(jobTable));
        table.setBorder(BorderFactory.createTitledBorder("Conversions"));
        JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, top, table);
        split.setResizeWeight(0.4);

        add(header, BorderLayout.NORTH);
        add(split, BorderLayout.CENTER);
        add(new JLabel(" " + AllData.getCopyrightText()), BorderLayout.SOUTH);
        new Timer(500, e -> jobTable.fireTableRowsUpdated(0, jobs.size() - 1)).start();
        pack();
        setLocationRelativeTo(null);
    }

    void addFiles(List<Path> paths) {
        paths.stream().filter(p -> !files.contains(p)).forEach(files::addElement);
    }

    private void chooseFiles() {
        JFileChooser chooser = new JFileChooser();
        chooser.setMultiSelectionEnabled(true);
        chooser.setFileFilter(new FileNameExtensionFilter("EPUB files", "epub"));
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            addFiles(java.util.Arrays.stream(chooser.getSelectedFiles()).map(File::toPath).toList());
        }
    }

    private void chooseFolder() {
        JFileChooser chooser = new JFileChooser(outputFolder.getText());
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            outputFolder.setText(chooser.getSelectedFile().getPath());
        }
    }

    private void convert() {
        if (files.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Add one or more EPUB files first.");
            return;
        }
        List<ConversionJob> batch = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            ConversionJob job = new ConversionJob(files.get(i), (OutputFormat) format.getSelectedItem(),
                    Path.of(outputFolder.getText().trim()));
            job.setShouldValidate(validate.isSelected());
            job.setShouldRepair(repair.isSelected());
            batch.add(job);
        }
        files.clear();
        jobs.addAll(batch);
        jobTable.fireTableDataChanged();
        queueManager.submitBatch(batch);
    }

    private void activate() {
        String key = JOptionPane.showInputDialog(this, "Activation key (order id " + AllData.getOrderTfValue() + "...):",
                "Activate", JOptionPane.PLAIN_MESSAGE);
        if (key == null || key.isBlank()) {
            return;
        }
        new SwingWorker<Void, Void>() {
            @Override protected Void doInBackground() throws Exception {
                activationManager.activate(key);
                return null;
            }

            @Override protected void done() {
                try {
                    get();
                    JOptionPane.showMessageDialog(MainFrame.this, "Activated. Thank you.");
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(MainFrame.this, "Activation failed: " + e.getCause().getMessage(),
                            "Activate", JOptionPane.ERROR_MESSAGE);
                }
                showLicenseState();
            }
        }.execute();
    }

    private void showLicenseState() {
        licenseState.setText(activationManager.isActivated() ? "Activated"
                : "Trial: first " + AllData.getTrialPageLimit() + " pages, watermark \"" + AllData.DEMO_WATERMARK_TEXT + "\"");
    }
}
